package com.jess.arms.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Dagger scope of one built page component: what it provides lives as long as that component.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface ActivityScope {
}
