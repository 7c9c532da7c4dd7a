#!/usr/bin/env bash
# Makes R.java and the resource APK with Debian's aapt: the app's res/ first, then each unpacked
# AAR's res/ as an overlay, with one R class for the app and for each of those AARs' packages.
# Usage: aapt.sh <dir of the unpacked AARs, main_* for the app's> <R source dir> <resource APK>
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for manifest in $(ls "$1"/main_*/AndroidManifest.xml); do
  dir=$(dirname "$manifest")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$2" --extra-packages "$extra" -F "$3"
