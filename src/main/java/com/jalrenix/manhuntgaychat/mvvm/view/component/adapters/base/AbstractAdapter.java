/*
 * Base RecyclerView adapter that keeps its rows as data holders in a copy-on-write list. It asks
 * each holder for its view type and passes the holder, plus an optional shared interaction
 * listener, to the view holder's bind. Subclasses supply onCreateViewHolder. List edits go through
 * removeItem, removeItemAt or replaceItems so that the matching notify call is made.
 */
package com.jalrenix.manhuntgaychat.mvvm.view.component.adapters.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAdapter<VM extends AbstractDataHolder, VH extends AbstractViewHolder, I extends IOnInteraction<VM>>
        extends RecyclerView.Adapter<VH> {
    private LayoutInflater inflater;
    /**
     * Copy-on-write, so removeItem can delete while iterating: its loop walks a snapshot and never
     * throws ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<VM> items = new CopyOnWriteArrayList<>();

    @Nullable
    private I interactionListener;


    /**
     * Created once from the first context passed and reused afterward; later contexts are ignored.
     */
    public LayoutInflater getInflater(Context context) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return inflater;
    }


    public void removeItem(VM item) {
        if (item == null || getItems().size() == 0) {
            return;
        }

        int index = 0;
        // Removes only the first element equal to item; index tracks its position so the removal
        // can be announced with notifyItemRemoved.
        for (VM vm : getItems()) {
            if (vm.equals(item)) {
                removeItemAt(vm, index);
                return;
            }
            index += 1;
        }
    }

    public void removeItemAt(VM item, int index) {
        if (item == null || index < 0 || getItems().size() <= index) {
            return;
        }

        // Re-checks equality, so a stale index removes nothing.
        if (getItems().get(index).equals(item)) {
            getItems().remove(index);
            notifyItemRemoved(index);
        }
    }

    public void setInteractionListener(@Nullable I interactionListener) {
        this.interactionListener = interactionListener;
        if (interactionListener != null) {
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<VM> newData) {
        getItems().clear();
        if (newData != null) {
            getItems().addAll(newData);
        }

        notifyDataSetChanged();
    }

    public CopyOnWriteArrayList<VM> getItems() {
        return items;
    }

    @Nullable
    public I getInteractionListener() {
        return interactionListener;
    }

    public int indexOfItem(VM item) {
        return getItems().indexOf(item);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bind(getItems().get(position), getInteractionListener());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).getViewType();
    }

}
