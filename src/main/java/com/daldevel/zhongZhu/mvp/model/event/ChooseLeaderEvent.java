/*
 * Carries one leader string, null until set, through a plain getter/setter pair.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class ChooseLeaderEvent {
    private String leader;

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }
}
