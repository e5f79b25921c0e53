/*
 * Provides a transformer for compose that subscribes upstream on the io scheduler and delivers
 * results on the Android main thread.
 */
package dranonor.travel.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * RxJava 线程切换：上游在 io 线程执行，结果在主线程回调。
 */
public class RxUtil {

    public static <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
