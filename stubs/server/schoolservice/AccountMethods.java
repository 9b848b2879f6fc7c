// Part of the school-service stand-in: sign-in, OTP, password and version methods.
package schoolservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static schoolservice.SchoolService.copy;
import static schoolservice.SchoolService.result;
import static schoolservice.SchoolService.text;

class AccountMethods {

    private final SchoolService mService;
    private final Map<String, String> mOtps = new HashMap<>();
    private final Set<String> mVerified = new HashSet<>();
    private final SecureRandom mRandom = new SecureRandom();

    private AccountMethods(SchoolService service) {
        mService = service;
    }

    static void register(SchoolService service) {
        AccountMethods methods = new AccountMethods(service);
        service.register("FetchAccountLogin", methods::login);
        service.register("UpdateOTPPassword", methods::requestOtp);
        service.register("VerifyOTPByUserId", methods::verifyOtp);
        service.register("UpdatePasswordbyUser", methods::updatePassword);
        service.register("FetchMobileVersionDetails", methods::versions);
    }

    private boolean isParent(String user) {
        return !user.isEmpty() && (user.equals(text(mService.parent(), "UserName")) || user.equals(text(mService.parent(), "MobileNo")));
    }

    private JsonObject login(JsonObject request, Map<String, String> headers) {
        JsonObject update = mService.updateNeeded(headers);
        if (update != null) {
            return update;
        }
        String user = text(request, "strUsername");
        String password = text(request, "strPassword");
        boolean isOtp = request.has("isOTP") && request.get("isOTP").getAsBoolean();
        boolean valid;
        if (isOtp) {
            valid = isParent(user) && password.equals(mOtps.get(text(mService.parent(), "MobileNo")));
            if (valid) mOtps.remove(text(mService.parent(), "MobileNo"));
        } else {
            valid = isParent(user) && password.equals(text(mService.parent(), "Password"));
        }
        if (!valid) {
            return result(0, "Invalid user name or password");
        }
        mService.parent().addProperty("DeviceToken", text(request, "strDeviceToken"));
        mService.parent().addProperty("LoggedIn", true);

        JsonObject userDetails = new JsonObject();
        for (String key : new String[]{"TransID", "Name", "MobileNo", "Profileimage", "ChatUserID"}) {
            userDetails.add(key, mService.parent().get(key));
        }
        JsonArray schools = new JsonArray();
        for (JsonElement element : mService.data().getAsJsonArray("schools")) {
            JsonObject school = copy(element.getAsJsonObject());
            JsonObject menus = new JsonObject();
            menus.add("MobileMenusClass", school.has("menus") ? school.remove("menus") : JsonNull.INSTANCE);
            school.add("MobileMenusMClassResult", menus);
            JsonArray students = new JsonArray();
            for (JsonElement student : mService.data().getAsJsonArray("students")) {
                if (text(student.getAsJsonObject(), "SchoolTransID").equals(text(school, "SchoolTransID"))) {
                    students.add(copy(student));
                }
            }
            school.add("StudentList", students);
            schools.add(school);
        }
        JsonObject account = new JsonObject();
        account.add("UserDetails", userDetails);
        account.add("SchoolList", schools);
        JsonObject result = result(1, "Login successful");
        result.add("SelectAccountClass", account);
        return result;
    }

    private JsonObject requestOtp(JsonObject request, Map<String, String> headers) {
        String number = text(request, "strUserName");
        if (!isParent(number)) {
            return result(0, "Mobile number is not registered");
        }
        String mobile = text(mService.parent(), "MobileNo");
        String otp = String.valueOf(1000 + mRandom.nextInt(9000));
        mOtps.put(mobile, otp);
        mVerified.remove(mobile);
        mService.sendSms(mobile, "Your Velammal OTP is " + otp + ". It is valid for 10 minutes.");
        return result(1, "OTP sent to your mobile number");
    }

    private JsonObject verifyOtp(JsonObject request, Map<String, String> headers) {
        String number = text(request, "Mobileno");
        String otp = text(request, "OtpNo");
        // The signed-up account is a parent, whose role the app sends as 9 (as in its login type).
        if (!isParent(number) || !"9".equals(text(request, "Userrole")) || !otp.equals(mOtps.get(text(mService.parent(), "MobileNo")))) {
            return result(0, "Invalid OTP");
        }
        mOtps.remove(text(mService.parent(), "MobileNo"));
        mVerified.add(text(mService.parent(), "MobileNo"));
        return result(1, "OTP verified");
    }

    private JsonObject updatePassword(JsonObject request, Map<String, String> headers) {
        String number = text(request, "strUserName");
        String password = text(request, "NewPassword");
        boolean signedIn = mService.parent().has("LoggedIn") && mService.parent().get("LoggedIn").getAsBoolean();
        if (!isParent(number) || !(signedIn || mVerified.contains(text(mService.parent(), "MobileNo")))) {
            return result(0, "Verify the OTP first");
        }
        if (password.isEmpty() || !password.equals(text(request, "ConfirmPassword"))) {
            return result(0, "Passwords do not match");
        }
        mVerified.remove(text(mService.parent(), "MobileNo"));
        mService.parent().addProperty("Password", password);
        return result(1, "Password updated successfully");
    }

    private JsonObject versions(JsonObject request, Map<String, String> headers) {
        JsonElement versions = mService.data().getAsJsonObject("versions").get(text(request, "SchoolCode"));
        if (versions == null) {
            return result(0, "Invalid school code");
        }
        JsonObject result = result(1, "Success");
        result.add("MobileVersionClass", copy(versions));
        return result;
    }
}
