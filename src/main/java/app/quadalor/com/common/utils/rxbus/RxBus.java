/*
 * Process-wide event bus on RxJava 1. post wraps a code and a payload in a message and pushes it
 * into one serialized publish subject. toObservable filters that stream down to messages with the
 * given code whose payload is of the requested type. Subscribers receive only events posted after
 * they subscribe.
 */
package app.quadalor.com.common.utils.rxbus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 带事件码的事件总线: post(code, 内容), toObservable(code, 类型) 只收到该码下该类型的内容
 */
public class RxBus {
    private static volatile RxBus sDefault;
    /**
     * SerializedSubject lets onNext be called from several threads; a bare PublishSubject does not
     * allow that.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getDefault() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (sDefault == null) {
            synchronized (RxBus.class) {
                if (sDefault == null) {
                    sDefault = new RxBus();
                }
            }
        }
        return sDefault;
    }

    public void post(int code, Object object) {
        mBus.onNext(new RxBusBaseMessage(code, object));
    }

    public <T> Observable<T> toObservable(final int code, final Class<T> eventType) {
        return mBus.ofType(RxBusBaseMessage.class)
                .filter(new Func1<RxBusBaseMessage, Boolean>() {
                    @Override
                    public Boolean call(RxBusBaseMessage message) {
                        // Both code and type must match. A payload under the right code but of
                        // another class, or a null payload, is skipped.
                        return message.getCode() == code && eventType.isInstance(message.getObject());
                    }
                })
                .map(new Func1<RxBusBaseMessage, T>() {
                    @Override
                    public T call(RxBusBaseMessage message) {
                        return eventType.cast(message.getObject());
                    }
                });
    }
}
