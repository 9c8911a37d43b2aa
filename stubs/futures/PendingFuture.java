// Stand-in for WorkManager's SettableFuture (a Guava ListenableFuture) under an invented name: the members app/work and its worker call, handing on to Guava's AbstractFuture.
package futures;

import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;

public class PendingFuture extends AbstractFuture<Object> {
    /**
     * Completes the future with value, unless it is already done.
     */
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    /**
     * setFuture: completes this future with the outcome of other once other is done.
     */
    public boolean m(ListenableFuture<?> other) {
        return setFuture(other);
    }
}
