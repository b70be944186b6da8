package com.garvilix.checker.corrector.modules;

import com.garvilix.checker.corrector.db.HistoryDao;
import com.garvilix.checker.corrector.db.HistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Dagger factory for HistoryRepository, built from a HistoryDao through
 * RepositoryModule.provideHistoryRepository.
 */
public final class RepositoryModule_ProvideHistoryRepositoryFactory implements Factory<HistoryRepository> {
  private final Provider<HistoryDao> daoProvider;

  private RepositoryModule_ProvideHistoryRepositoryFactory(Provider<HistoryDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public HistoryRepository get() {
    // Gets a HistoryDao and builds the repository on every call; sharing one repository needs a
    // scoped binding around this factory.
    return provideHistoryRepository(daoProvider.get());
  }

  public static RepositoryModule_ProvideHistoryRepositoryFactory create(
      Provider<HistoryDao> daoProvider) {
    return new RepositoryModule_ProvideHistoryRepositoryFactory(daoProvider);
  }

  public static HistoryRepository provideHistoryRepository(HistoryDao dao) {
    // checkNotNullFromProvides throws if the module returns null, so a null HistoryRepository
    // never reaches a consumer.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHistoryRepository(dao));
  }
}
