package com.jess.arms.di.module;

/**
 * Service type slot of {@link RetrofitClient}; the client hands out services through createServiceFrom instead.
 */
public interface RetrofitBiz {
}
