package android.databinding;

/**
 * 数据绑定编译器为本应用生成的组件接口。没有实例方法的 BindingAdapter，所以它不含任何方法。
 */
public interface DataBindingComponent {
}
