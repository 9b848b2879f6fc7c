package com.cylelin.velammalparent.entity;

/**
 * An OTP read from an SMS, posted on the app's bus.
 */
public class OTPEvent {

    private final String otp;

    public OTPEvent(String otp) {
        this.otp = otp;
    }

    public String getOtp() {
        return otp;
    }
}
