/*
 * Shows preparation steps as text rows, one row per string, in list order. Each ViewHolder binds
 * its text view when it is constructed, and onBindViewHolder only sets the text.
 */
package tech.garlevan.italianoven.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import tech.garlevan.italianoven.R;

public class PreparationAdapter extends RecyclerView.Adapter<PreparationAdapter.ViewHolder> {
    List<String> steps;
    Context context;
    public PreparationAdapter(List<String> steps, Context con){
        this.steps=steps;
        context=con;
    }

    @Override
    public int getItemCount() {
        // The caller's list sets the row count; an empty list shows no rows.
        return steps.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.prepfrag_recycler_row,parent,false);
        ButterKnife.bind(this,view);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each caret in a step is shown as an apostrophe, so stored text "don^t" reads "don't".
        holder.tv.setText(steps.get(position).replace("^", "'"));
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.prepfrag_tv)
        TextView tv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
