package com.quadalor.app.binding;

import android.view.View;

/**
 * Binds one select_hong_bao_item1 row of the red packet picker: the same views and variables as
 * select_hong_bao_item, under its own layout tag.
 */
public class SelectHongBaoItem1Binding extends SelectHongBaoItemBinding {

    /**
     * Relies on the parent constructor, which maps five views in the parent's order.
     * select_hong_bao_item1 must tag the same five views in that order.
     */
    public SelectHongBaoItem1Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root);
    }

    /**
     * Checks this layout's own tag, so a select_hong_bao_item view is refused here.
     */
    @android.support.annotation.NonNull
    public static com.quadalor.app.binding.SelectHongBaoItem1Binding bind(android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/select_hong_bao_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.quadalor.app.binding.SelectHongBaoItem1Binding(bindingComponent, view);
    }
}
