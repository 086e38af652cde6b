/*
 * Declares a component over OtherBaseModule and AppComponent that has no inject or provision
 * methods.
 */
package com.daldevel.zhongZhu.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.daldevel.zhongZhu.di.model.OtherBaseModule;

import dagger.Component;

@ActivityScope
@Component(modules = OtherBaseModule.class, dependencies = AppComponent.class)
public interface OtherBaseUrlComponent {

}
