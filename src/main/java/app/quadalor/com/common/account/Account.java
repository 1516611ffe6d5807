/*
 * Contract for a user account exposing id, name, mobile, isShiMing flag and string form.
 */
package app.quadalor.com.common.account;

public interface Account {

    Long getUserId();
    String name();
    String mobile();
    boolean isShiMing();
    String toJson();

}
