/*
 * Carries no data; the class type alone identifies the event.
 */
package com.norsazo.app.events;

public class LoginEvent {


    public LoginEvent() {
    }
}
