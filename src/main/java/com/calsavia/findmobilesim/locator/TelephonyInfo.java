/*
 * Holds one snapshot, built on first use, of up to two device ids and two SIM-ready flags.
 * getInstance first sets defaults from the public TelephonyManager calls. It then tries reflective
 * per-slot calls to the Gemini-named methods, and if either throws, it tries the plain names that
 * take an int slot. The instance is stored statically and only filled while it is null, so every
 * later call returns the first snapshot whatever context it gets. The getters only read these
 * fields.
 */
package com.calsavia.findmobilesim.locator;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

/*
 * General info about the device (s) in the phone
 */
public final class TelephonyInfo {

    /**
     * Assigned only inside getInstance's null branch, so it is filled once and kept for the life
     * of the class.
     */
    private static TelephonyInfo telephonyInfo;


    private String imeiSIM1;
    private String imeiSIM2;
    private boolean isSIM1Ready;
    private boolean isSIM2Ready;

    
    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context){

        if(telephonyInfo == null) {

            telephonyInfo = new TelephonyInfo();

            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

           // These defaults remain if both reflective attempts fail: slot 1 from the public call,
           // slot 2 null.
           telephonyInfo.imeiSIM1 = telephonyManager.getDeviceId();
           telephonyInfo.imeiSIM2 = null;

       
            try {
            	// The two calls are not atomic: if slot 0 succeeds and slot 1 throws, slot 1
            	// already holds the Gemini value before the fallback pair runs and overwrites what
            	// it can.
            	telephonyInfo.imeiSIM1 = callSimString(context,"getDeviceIdGemini", 0);
            	telephonyInfo.imeiSIM2 = callSimString(context,"getDeviceIdGemini", 1);
            }
            catch(ReflectionException ex){

                ex.printStackTrace();
                
                try {
                	// Likewise, if slot 0 succeeds here and slot 1 throws, slot 2 keeps the null
                	// default.
                	telephonyInfo.imeiSIM1 = callSimString(context,"getDeviceId", 0);
                	telephonyInfo.imeiSIM2 = callSimString(context,"getDeviceId", 1);
                }
                catch(ReflectionException exx){
                    /*
                    *   Not supported ...
                    */
                    exx.printStackTrace();
                }
            }


            // Default readiness: slot 1 from the public state check, slot 2 false until a
            // reflective call says otherwise.
            telephonyInfo.isSIM1Ready = telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY;
            telephonyInfo.isSIM2Ready = false;

            try {

            	telephonyInfo.isSIM1Ready = callSimStateCheck(context,"getSimStateGemini", 0);
            	telephonyInfo.isSIM2Ready = callSimStateCheck(context,"getSimStateGemini", 1);
            }
            catch(ReflectionException ex1){

                ex1.printStackTrace();


                try{
                	telephonyInfo.isSIM1Ready = callSimStateCheck(context,"getSimState", 0);
                	telephonyInfo.isSIM2Ready = callSimStateCheck(context,"getSimState", 1);
                }
                catch(ReflectionException exx){
                     /*
                     *   Not supported
                     */
                    exx.printStackTrace();
                }
            }
        }

        return telephonyInfo;
    }

    /**
     * Looks up a public method with the given name and one int parameter on the TelephonyManager's
     * runtime class, calls it with the slot number and returns its toString, or null if it
     * returned null. Every failure, whether the method is missing or the call itself throws, is
     * printed and rethrown as a ReflectionException carrying the method name.
     */
    private static String callSimString(Context con,String predictedMethodName, int simID) throws ReflectionException{

        String result = null;

        TelephonyManager telephonyManager = ((TelephonyManager)con.getSystemService(Context.TELEPHONY_SERVICE));

        try {
                // Using the object's own class name finds the runtime subclass, so its extra
                // public methods are visible; getMethod also sees inherited public methods.
                Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
                Class<?>[] parameter = new Class[1];
                parameter[0] = int.class;
                Method getSimID = telephonyClass.getMethod(predictedMethodName, parameter);
 
                Object[] obParameter = new Object[1];
                // The int is boxed to Integer here, and invoke unboxes it for the int parameter.
                obParameter[0] = simID;
                Object ob_phone = getSimID.invoke(telephonyManager, obParameter);
 
                if(ob_phone != null) {
                    result = ob_phone.toString();
                }
            }
            catch (Exception e) {
                e.printStackTrace();

                throw new ReflectionException(predictedMethodName);
            }

        return result;
    }


    /**
     * Uses the same lookup as callSimString, but the result is parsed as an int and compared with
     * SIM_STATE_READY; a non-numeric result fails parsing and also becomes a ReflectionException.
     */
    private static boolean callSimStateCheck(Context con,String predictedMethodName, int simID) throws ReflectionException{

        boolean simReady = false;

        TelephonyManager telephonyManager = ((TelephonyManager)con.getSystemService(Context.TELEPHONY_SERVICE));

        try {
            Class<?> telephonyClass = Class.forName(telephonyManager.getClass().getName());
            Class<?>[] parameter = new Class[1];
            parameter[0] = int.class;
            Method getSimID = telephonyClass.getMethod(predictedMethodName, parameter);

            Object[] obParameter = new Object[1];
            obParameter[0] = simID;
            Object ob_phone = getSimID.invoke(telephonyManager, obParameter);

            if(ob_phone != null){
                // For example, a result of 5 (SIM_STATE_READY) gives true, while 1
                // (SIM_STATE_ABSENT) gives false.
                int simState = Integer.parseInt(ob_phone.toString());
                simReady = simState == TelephonyManager.SIM_STATE_READY;
            }
        }
        catch (Exception e) {
            e.printStackTrace();

            throw new ReflectionException(predictedMethodName);
        }

        return simReady;
    }

    public String getDeviceId(){
        return imeiSIM1;
    }

    public String getSecondDeviceId(){
        return imeiSIM2;
    }

    public boolean isSimReady() {
        return isSIM1Ready;
    }

    public boolean isSecondSimReady(){
        return isSIM2Ready;
    }

    /**
     * True only when imeiSIM2 is non-null, which requires a reflective call for slot 1 that
     * returned a non-null value.
     */
    public boolean hasSecondDeviceId(){
        return !(imeiSIM2 == null);
    }
}
