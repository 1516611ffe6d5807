/*
 * Base for list screens backed by one observable items list that holds headers, then data rows,
 * then footers. Header and footer layout ids live in separate lists whose sizes mark the
 * boundaries, so each insert or removal must update both items and the matching layout list. The
 * adapter calls onItemViewSelector for each row to pick its layout, and a row click looks up the
 * item at the clicked position.
 */
package app.quadalor.com.common.viewmodel;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import app.quadalor.com.common.utils.refresh.RecyclerViewItemClickSupport;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 列表页基类: items 依次是头部、数据、尾部; 每行的布局按位置选 (特殊位置 > 头部/尾部 > 默认行布局),
 * 行布局的变量 id 是 10
 */
public abstract class BaseRecyclerViewModel extends BaseViewModel {

    /**
     * Order is fixed: indices 0 to headers-1 are headers, the last footerLayouts.size() entries
     * are footers, and data fills the middle.
     */
    protected final ObservableList<Object> items = new ObservableArrayList<>();
    private final int itemLayoutId;
    private final List<Integer> headerLayouts = new ArrayList<>();
    private final List<Integer> footerLayouts = new ArrayList<>();
    /**
     * Keys are absolute indices in items, so an override stays on its index when rows are inserted
     * before it.
     */
    private final SparseIntArray specialViews = new SparseIntArray();
    private final BindingRecyclerViewAdapter<Object> adapter = new BindingRecyclerViewAdapter<>();

    private final OnItemBind<Object> itemViews = new OnItemBind<Object>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            onItemViewSelector(itemBinding, position, item);
        }
    };

    public final RecyclerViewItemClickSupport.OnItemClickListener onItemClickListener = new RecyclerViewItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
            // The position indexes items directly, so header and footer clicks also reach
            // onItemClick.
            onItemClick(recyclerView, position, v, items.get(position));
        }
    };

    public BaseRecyclerViewModel(int itemLayoutId) {
        this.itemLayoutId = itemLayoutId;
    }

    public abstract void onItemClick(View parent, int position, View itemView, Object item);

    /**
     * 选择 position 行的布局; 子类先调用 super 再绑定额外变量
     */
    public void onItemViewSelector(ItemBinding itemBinding, int position, Object item) {
        // A special layout takes precedence; 0 means no entry, so 0 cannot serve as an override
        // layout id.
        int layoutId = specialViews.get(position, 0);
        if (layoutId == 0) {
            // Example: 1 header, 5 data rows and 1 footer make 7 items, so footerStart is 6.
            // Position 0 takes the header layout, 6 takes the footer layout, and 1 to 5 take the
            // row layout.
            int footerStart = items.size() - footerLayouts.size();
            if (position < headerLayouts.size()) {
                layoutId = headerLayouts.get(position);
            } else if (position >= footerStart) {
                layoutId = footerLayouts.get(position - footerStart);
            } else {
                layoutId = itemLayoutId;
            }
        }
        // Every row, header and footer layout must declare binding variable id 10 to receive its
        // item.
        itemBinding.set(10, layoutId);
    }

    public void addHeader(int layoutId, Object header) {
        // Inserts after the existing headers, so headers keep the order in which they were added.
        items.add(headerLayouts.size(), header);
        headerLayouts.add(layoutId);
    }

    public void addFooter(int layoutId, Object footer) {
        items.add(footer);
        footerLayouts.add(layoutId);
    }

    public int getFooterSize() {
        return footerLayouts.size();
    }

    /**
     * 去掉数据和尾部, 保留头部 (重新加载第一页时)
     */
    protected void clearData() {
        // Removes items from the end until only headers remain; footers go as well, which is why
        // their layout list is cleared.
        while (items.size() > headerLayouts.size()) {
            items.remove(items.size() - 1);
        }
        footerLayouts.clear();
    }

    protected void removeLastFooter() {
        // Requires at least one footer, because the last item and the last footer layout are
        // removed together.
        items.remove(items.size() - 1);
        footerLayouts.remove(footerLayouts.size() - 1);
    }

    /**
     * 数据加在尾部之前
     */
    protected void addData(List<?> data) {
        // Inserts at the footer boundary; for example, 7 items with 1 footer insert at index 6.
        items.addAll(items.size() - footerLayouts.size(), data);
    }

    /**
     * position 行改用 layoutId 布局
     */
    public void setSpecialView(int position, int layoutId) {
        // Overrides persist until clearSpecialViews, including through clearData.
        specialViews.put(position, layoutId);
    }

    public void clearSpecialViews() {
        specialViews.clear();
    }

    public ObservableList<Object> getItems() {
        return items;
    }

    public OnItemBind<Object> getItemViews() {
        return itemViews;
    }

    public BindingRecyclerViewAdapter<Object> getAdapter() {
        return adapter;
    }

    /**
     * Default binding values for the list; subclasses override these for other layout managers,
     * decorations or scroll handling.
     */
    public LayoutManagers.LayoutManagerFactory getLayoutManager() {
        return LayoutManagers.linear();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    public RecyclerView.OnScrollListener getOnScrollListener() {
        return null;
    }
}
