/*
 * Null-safe unboxing for binding expressions: a null Boolean yields false and a null Integer
 * yields 0.
 */
package android.databinding;

/**
 * 数据绑定表达式里的拆箱工具（runtime 1.3.1 没有这个类）：null 取该类型的默认值。
 */
public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed.booleanValue();
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed.intValue();
    }
}
