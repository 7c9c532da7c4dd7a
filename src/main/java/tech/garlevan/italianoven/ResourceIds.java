package tech.garlevan.italianoven;

/**
 * The styleable arrays the custom-font widgets read; index 0 of each is the customFont attribute.
 */
public final class ResourceIds {

    public static final class Styleable {
        public static final int[] EditTextPlus = R.styleable.EditTextPlus;
        public static final int[] TextViewPlus = R.styleable.TextViewPlus;
    }
}
