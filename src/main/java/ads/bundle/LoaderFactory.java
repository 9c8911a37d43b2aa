package ads.bundle;

import android.content.Context;

public final class LoaderFactory implements Provider {
    public final DependencyProvider contextProvider;

    public LoaderFactory(DependencyProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object create() {
        Context context = ((ContextSource) this.contextProvider).getContext();
        return new CacheStore(context);
    }
}
