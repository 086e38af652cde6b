package com.jess.arms.mvp;

/**
 * A page a presenter reports to.
 */
public interface IView {
}
