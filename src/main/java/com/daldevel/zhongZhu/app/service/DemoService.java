/*
 * Service subclass whose init hook is empty, so it adds no behaviour of its own.
 */
package com.daldevel.zhongZhu.app.service;

import com.jess.arms.base.BaseService;

public class DemoService extends BaseService {


    @Override
    public void init() {
    }

}
