/*
 * Carries three strings, agent, risk and user, with plain accessors and no checks; each stays null
 * until set.
 */
package com.norsazo.app.entity;

import java.io.Serializable;

/**
 * 协议
 */
public class AgreementBean implements Serializable {

    /**
     * Values are stored as given, so empty or null text reaches readers unchanged.
     */
    private String agent;
    private String risk;
    private String user;

    public String getAgent() {
        return agent;
    }

    public String getRisk() {
        return risk;
    }

    public String getUser() {
        return user;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
