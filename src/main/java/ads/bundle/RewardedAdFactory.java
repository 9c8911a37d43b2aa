package ads.bundle;

import android.content.Context;

public final class RewardedAdFactory implements Provider {
    public final DependencyProvider contextProvider;
    public final DependencyProvider adRequestProvider;
    public final DependencyProvider signalsProvider;
    public final DependencyProvider sessionProvider;
    public final DependencyProvider executorProvider;

    public RewardedAdFactory(DependencyProvider dependencyProvider, DependencyProvider dependencyProvider2, DependencyProvider dependencyProvider3, DependencyProvider dependencyProvider4, DependencyProvider dependencyProvider5) {
        this.contextProvider = dependencyProvider;
        this.adRequestProvider = dependencyProvider2;
        this.signalsProvider = dependencyProvider3;
        this.sessionProvider = dependencyProvider4;
        this.executorProvider = dependencyProvider5;
    }

    @Override
    public final RewardedAd create() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        AdRequest adRequest = ((RequestProvider) this.adRequestProvider).create();
        Signals signals = (Signals) this.signalsProvider.create();
        Session session = ((SessionProvider) this.sessionProvider).create();
        q6.TaskExecutor executor = ((ExecutorProvider) this.executorProvider).create();
        return new RewardedAd(context, adRequest, signals, session, executor);
    }
}
