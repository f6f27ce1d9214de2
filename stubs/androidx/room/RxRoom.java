// Stand-in for Room's RxRoom (room-rxjava2), which is not served in a version that fits
// room-runtime 2.2.5: a Flowable/Observable that runs the query at once and again whenever the
// InvalidationTracker reports one of its tables changed. The query runs on the database's query
// executor (transaction executor when inTransaction); null results are skipped.
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {

    /** Emitted on subscribe and on each invalidation; each one re-runs the query. */
    private static final Object TICK = new Object();

    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(final RoomDatabase database, boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = scheduler(database, inTransaction);
        return Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        if (!emitter.isCancelled()) {
                            emitter.onNext(TICK);
                        }
                    }
                };
                database.getInvalidationTracker().addObserver(observer);
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        database.getInvalidationTracker().removeObserver(observer);
                    }
                });
                if (!emitter.isCancelled()) {
                    emitter.onNext(TICK);
                }
            }
        }, BackpressureStrategy.LATEST)
                .subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(scheduler)
                .flatMapMaybe(query(callable));
    }

    /** The same stream as createFlowable, as an Observable. */
    public static <T> Observable<T> createObservable(RoomDatabase database, boolean inTransaction,
                                                     String[] tableNames, Callable<T> callable) {
        return createFlowable(database, inTransaction, tableNames, callable).toObservable();
    }

    private static Scheduler scheduler(RoomDatabase database, boolean inTransaction) {
        return Schedulers.from(inTransaction
                ? database.getTransactionExecutor() : database.getQueryExecutor());
    }

    /** Runs the query; a null result (no row) emits nothing. */
    private static <T> Function<Object, MaybeSource<T>> query(final Callable<T> callable) {
        return new Function<Object, MaybeSource<T>>() {
            @Override
            public MaybeSource<T> apply(Object tick) {
                return Maybe.fromCallable(callable);
            }
        };
    }
}
