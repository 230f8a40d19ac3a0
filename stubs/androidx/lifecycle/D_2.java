// Stand-in for androidx.lifecycle.D_2, MediatorLiveData's source entry under its obfuscated name: it hands each value of the source on to its observer.
package androidx.lifecycle;

public class D_2 implements Observer<Object> {
    public final LiveData a;
    public final Observer b;

    public D_2(LiveData a, Observer b) {
        this.a = a;
        this.b = b;
    }

    /**
     * Passes on every value, without the version check of MediatorLiveData's real source entry.
     */
    @Override
    public void onChanged(Object value) {
        b.onChanged(value);
    }
}
