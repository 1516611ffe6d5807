package com.quadalor.app.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binding for the fruit shop list footer: the same lone root LinearLayout as home_footer, under its own
 * layout tag.
 */
public class ShopFooterBinding extends HomeFooterBinding {

    public ShopFooterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @NonNull
    public static ShopFooterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root inflated from shop_footer carries this tag, so any other view fails here
        // instead of binding the wrong fields.
        if (!"layout/shop_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShopFooterBinding(bindingComponent, view);
    }
}
