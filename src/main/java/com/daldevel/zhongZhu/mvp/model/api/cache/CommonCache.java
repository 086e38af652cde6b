/*
 * Declares an RxCache provider that caches a user-list observable for two minutes per DynamicKey,
 * and its EvictProvider lets callers drop the stored entry early.
 */
package com.daldevel.zhongZhu.mvp.model.api.cache;

import com.daldevel.zhongZhu.mvp.model.entry.User;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CommonCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> getUsers(Observable<List<User>> users, DynamicKey idLastUserQueried, EvictProvider evictProvider);
}
