/*
 * Carries one team string through a plain getter/setter pair; it is null until set.
 */
package com.daldevel.zhongZhu.mvp.model.event;

public class EventCarTeam {
    private String team;

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }
}
