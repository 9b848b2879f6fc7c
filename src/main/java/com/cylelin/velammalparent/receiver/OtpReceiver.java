/*
 * Watches incoming SMS for messages whose sender contains "VELALA", takes the first run of digits
 * in the body as a one-time code, and posts it as an OTPEvent on the application's event bus. Each
 * PDU in the broadcast is checked on its own, so a message that arrives in several parts is
 * matched part by part.
 */
package com.cylelin.velammalparent.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.cylelin.velammalparent.TPApplication;
import com.cylelin.velammalparent.entity.OTPEvent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OtpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        Bundle data = intent.getExtras();
        // For the SMS-received broadcast, "pdus" holds one raw byte array per message part.
        Object[] pdus = (Object[]) data.get("pdus");
        for (int i = 0; i < pdus.length; i++) {
            SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdus[i]);
            String sender = smsMessage.getDisplayOriginatingAddress();

            // This is a substring match, so any sender name that contains the text passes.
            if (!TextUtils.isEmpty(sender) && sender.contains("VELALA")) {
                String messageBody = smsMessage.getMessageBody();
                if (!TextUtils.isEmpty(messageBody)) {
                    // Only the first digit run is used. For example, "Code 4821 valid 10 min"
                    // yields "4821".
                    Pattern pattern = Pattern.compile("\\d+");
                    Matcher matcher = pattern.matcher(messageBody);
                    if (matcher.find()) {
                        String otp = matcher.group(0);
                        if (!TextUtils.isEmpty(otp)) {
                            // Subscribers get one event for each matching part.
                            TPApplication.getInstance().getBus().post(new OTPEvent(otp));
                        }
                    }
                }
            }
        }
    }

}
