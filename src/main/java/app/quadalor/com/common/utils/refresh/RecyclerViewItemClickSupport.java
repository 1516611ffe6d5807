/*
 * Adds row clicks to a RecyclerView. One instance per RecyclerView is stored in a view tag. An
 * attach listener gives each row view a shared click listener when it is attached, and that
 * listener maps the clicked view back to its adapter position before calling the registered
 * callback.
 */
package app.quadalor.com.common.utils.refresh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.quadalor.com.common.R;

/**
 * 给 RecyclerView 的每一行加点击事件: addTo(recyclerView).setOnItemClickListener(...)
 */
public class RecyclerViewItemClickSupport {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView mRecyclerView;
    private OnItemClickListener mOnItemClickListener;

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position is looked up at click time, so it reflects moves and removals made
            // since the row was bound.
            int position = mRecyclerView.getChildAdapterPosition(v);
            // NO_POSITION means a row is being removed or is not laid out yet; clicks on such rows
            // are dropped.
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClicked(mRecyclerView, position, v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener mAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        @Override
        public void onChildViewAttachedToWindow(View view) {
            // Rows attached while no listener is set get no click listener; they receive one only
            // when they are attached again.
            if (mOnItemClickListener != null) {
                view.setOnClickListener(mOnClickListener);
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
        }
    };

    private RecyclerViewItemClickSupport(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // The tag lets addTo find this instance later instead of registering a second attach
        // listener.
        mRecyclerView.setTag(R.id.item_click_support, this);
        mRecyclerView.addOnChildAttachStateChangeListener(mAttachListener);
    }

    public static RecyclerViewItemClickSupport addTo(RecyclerView recyclerView) {
        RecyclerViewItemClickSupport support = (RecyclerViewItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (support == null) {
            support = new RecyclerViewItemClickSupport(recyclerView);
        }
        return support;
    }

    /**
     * Returns this for chaining. Setting null stops callbacks, but row views keep their click
     * listener.
     */
    public RecyclerViewItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }
}
