/*
 * Stand-in for the maker's RxUtil (not served): doBackground runs on an io thread and what it emits,
 * null included, reaches accept on the main thread; an error is logged, not thrown.
 */
package stark.common.basic.utils;

import android.util.Log;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxUtil {
    public interface Callback<T> {
        void doBackground(ObservableEmitter<T> emitter);

        void accept(T t);
    }

    public static <T> Disposable create(Callback<T> callback) {
        return Observable.<List<T>>create(e -> callback.doBackground(new NullableEmitter<>(e)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(box -> callback.accept(box.get(0)), t -> Log.e("RxUtil", "doBackground failed", t));
    }

    /** Boxes each value so that null goes through. */
    private static class NullableEmitter<T> implements ObservableEmitter<T> {
        private final ObservableEmitter<List<T>> e;

        NullableEmitter(ObservableEmitter<List<T>> e) {
            this.e = e;
        }

        @Override
        public void onNext(T t) {
            e.onNext(Collections.singletonList(t));
        }

        @Override
        public void onError(Throwable t) {
            e.onError(t);
        }

        @Override
        public void onComplete() {
            e.onComplete();
        }

        @Override
        public void setDisposable(Disposable d) {
            e.setDisposable(d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            e.setCancellable(c);
        }

        @Override
        public boolean isDisposed() {
            return e.isDisposed();
        }

        @Override
        public ObservableEmitter<T> serialize() {
            return this;
        }

        @Override
        public boolean tryOnError(Throwable t) {
            return e.tryOnError(t);
        }
    }
}
