/*
 * Carries an airport order's flight number and state, the departure and arrival airports, two
 * terminal fields and the planned departure and arrival times, all as plain strings, plus a
 * meeting delay. OrderVO holds one in orderFlightDetail, so fastjson fills it through these
 * setters when OrderVO.createFrom parses an order.
 */
package dranonor.travel.driver.module.vo;

import java.io.Serializable;

/**
 * 航班信息（接送机订单）。计划时间为 yyyy-MM-dd HH:mm:ss；flightMeetDelay 为 -1 表示未设置。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class OrderFlightDetailVO implements Serializable {
    private String flightNoAbbr;
    private String flightState;
    private String flightDepAirport;
    private String flightHterminal;
    private String flightArrAirport;
    private String flightTerminal;
    // The plan dates are kept as strings, so any comparison or display formatting must parse them
    // first.
    private String flightDeptimePlanDate;
    private String flightArrtimePlanDate;
    // The field initializer runs before parsing, so a flight without this key keeps -1, and the
    // setter runs only when a value is present.
    private long flightMeetDelay = -1;

    public String getFlightNoAbbr() {
        return flightNoAbbr;
    }

    public void setFlightNoAbbr(String flightNoAbbr) {
        this.flightNoAbbr = flightNoAbbr;
    }

    public String getFlightState() {
        return flightState;
    }

    public void setFlightState(String flightState) {
        this.flightState = flightState;
    }

    public String getFlightDepAirport() {
        return flightDepAirport;
    }

    public void setFlightDepAirport(String flightDepAirport) {
        this.flightDepAirport = flightDepAirport;
    }

    public String getFlightHterminal() {
        return flightHterminal;
    }

    public void setFlightHterminal(String flightHterminal) {
        this.flightHterminal = flightHterminal;
    }

    public String getFlightArrAirport() {
        return flightArrAirport;
    }

    public void setFlightArrAirport(String flightArrAirport) {
        this.flightArrAirport = flightArrAirport;
    }

    public String getFlightTerminal() {
        return flightTerminal;
    }

    public void setFlightTerminal(String flightTerminal) {
        this.flightTerminal = flightTerminal;
    }

    public String getFlightDeptimePlanDate() {
        return flightDeptimePlanDate;
    }

    public void setFlightDeptimePlanDate(String flightDeptimePlanDate) {
        this.flightDeptimePlanDate = flightDeptimePlanDate;
    }

    public String getFlightArrtimePlanDate() {
        return flightArrtimePlanDate;
    }

    public void setFlightArrtimePlanDate(String flightArrtimePlanDate) {
        this.flightArrtimePlanDate = flightArrtimePlanDate;
    }

    public long getFlightMeetDelay() {
        // Callers must test for -1 before treating the value as a delay.
        return flightMeetDelay;
    }

    public void setFlightMeetDelay(long flightMeetDelay) {
        this.flightMeetDelay = flightMeetDelay;
    }
}
