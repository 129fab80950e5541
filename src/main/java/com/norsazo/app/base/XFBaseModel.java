package com.norsazo.app.base;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload is a list of T. Older calls report status as error/message and
 * page with pages; newer ones use code/msg and totalcount. Fields the response leaves out stay
 * null or 0.
 */
public class XFBaseModel<T> implements Serializable {

    /**
     * 0 means success; -3 asks the user to sign in again.
     */
    private int error;
    private String message;
    /**
     * 0 or 200, depending on the call, means success; 403 asks the user to sign in again.
     */
    private int code;
    private String msg;
    private List<T> data;
    private int pages;
    private int totalcount;
    private String protocol;
    private String openid;
    private List<T> users;

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public int getTotalcount() {
        return totalcount;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getOpenid() {
        return openid;
    }

    public List<T> getUsers() {
        return users;
    }
}
