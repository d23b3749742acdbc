/*
 * Shows Name entries as cards with name, address, phone, distance and coordinates. Row clicks go
 * to a single MyClickListener stored in a static field. deleteItem removes an entry from the
 * backing list and animates that one row away.
 */
package com.zenletec.runnereicher.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenletec.runnereicher.R;
import com.zenletec.runnereicher.model.Name;

import java.util.ArrayList;

public class MyRecyclerviewAdapter extends RecyclerView.Adapter<MyRecyclerviewAdapter.DataObjectHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private ArrayList<Name> mDataset;
    /**
     * The field is static so that the static holder class can reach it. It is shared by every
     * instance, so the last setOnItemClickListener call on any adapter is the one that receives
     * clicks.
     */
    private static MyClickListener myClickListener;

    public static class DataObjectHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        TextView title,adress,phone,distance,latitude,longitude;





        public DataObjectHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.grid_name);
            adress = (TextView) itemView.findViewById(R.id.grid_text);
            phone = (TextView) itemView.findViewById(R.id.grid_phn);
            distance = (TextView) itemView.findViewById(R.id.tvdistance);
            latitude= (TextView) itemView.findViewById(R.id.tvLatitude);
            longitude= (TextView) itemView.findViewById(R.id.tvLongitude);
            Log.i(LOG_TAG, "Adding Listener");

            // The whole card is the click target, not a single text view.
            itemView.setOnClickListener(this);



        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 (RecyclerView.NO_POSITION) while a removal is still
            // being laid out, and that value is passed on unchanged.
            myClickListener.onItemClick(getAdapterPosition(), v);

        }
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public MyRecyclerviewAdapter(ArrayList<Name> myDataset) {
        // The caller's list is kept by reference, and deleteItem removes entries from that same
        // list.
        mDataset = myDataset;
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent,
                                                   int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_row, parent, false);

        return new DataObjectHolder(view);
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, int position) {
        Name mName=mDataset.get(position);
        holder.title.setText(mName.getName());
        holder.adress.setText(mName.getAddress());
        holder.phone.setText(mName.getPhone());
        // Coordinates are shown as text, in hidden or visible views depending on the card_row
        // layout.
        holder.latitude.setText(mName.getLatitude());
        holder.longitude.setText(mName.getLongitude());
        holder.distance.setText(mName.getDistance());


    }

    /**
     * Removes the entry at the position and notifies only that row, so the rows after it move up.
     * Deleting position 2 of 5 leaves 4 rows, and the old position 3 becomes position 2. The
     * position must be in range, or remove throws.
     */
    public void deleteItem(final int position) {
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Adds nothing to the default behavior.
        super.onAttachedToRecyclerView(recyclerView);
    }

    public interface MyClickListener {
        public void onItemClick(int position, View v);

    }
}
