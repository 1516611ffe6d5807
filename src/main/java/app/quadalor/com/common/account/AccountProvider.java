/*
 * Turns the string accJson into an Account; implementations decide how it is parsed.
 */
package app.quadalor.com.common.account;

public interface AccountProvider {

    Account provideAccount(String accJson);
}
