package app.quadalor.com.common.exception;

/**
 * 接口返回的错误（errCode 不以 88 结尾），message 为服务端的 errMsg
 */
public class ApiException extends RuntimeException {

    public ApiException(String message) {
        // Unchecked, so it can be thrown from an Rx map function. The message may be null.
        super(message);
    }
}
