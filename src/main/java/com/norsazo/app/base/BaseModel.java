/*
 * Holds a deserialized server response: two status pairs (message/error and msg/code), a generic
 * payload in several slots of type T, a list of T, and plain string fields for order ids and a
 * result. It only stores and returns values, and nothing here checks which fields are set.
 */
package com.norsazo.app.base;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable covers the object only if the values held in data, goods, files, alipay and order
 * are Serializable too; otherwise writing it throws NotSerializableException.
 */
public class BaseModel<T>  implements Serializable {
    /**
     * Fixed at 1, so Java serialization accepts stored instances as long as the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String message;
    private int error;
    /**
     * data, goods, alipay and order share the one type parameter, so a BaseModel<X> can carry only
     * X in each of them.
     */
    private T data;
    private T goods;
    private List<T> files;
    private String result;
    //返回的订单id
    private String id;
    //返回的订单号
    private String ordersn;
    //返回的订单id
    private String orderid;

    //alipay
    private T alipay;
    private T order;
    private int code;
    private String msg;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public T getAlipay() {
        return alipay;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public int getError() {
        return error;
    }

    public List<T> getFiles() {
        return files;
    }

    public T getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public T getOrder() {
        return order;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getOrdersn() {
        return ordersn;
    }

    public String getResult() {
        return result;
    }

    public void setAlipay(T alipay) {
        this.alipay = alipay;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setFiles(List<T> files) {
        this.files = files;
    }

    public void setGoods(T goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrder(T order) {
        this.order = order;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setOrdersn(String ordersn) {
        this.ordersn = ordersn;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and payloads are rendered with their own
        // toString; null fields print as null.
        return "BaseModel{" +
                "message='" + message + '\'' +
                ", error=" + error +
                ", data=" + data +
                ", goods=" + goods +
                ", files=" + files +
                ", result='" + result + '\'' +
                ", id='" + id + '\'' +
                ", ordersn='" + ordersn + '\'' +
                ", orderid='" + orderid + '\'' +
                ", alipay=" + alipay +
                ", order=" + order +
                ", code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
