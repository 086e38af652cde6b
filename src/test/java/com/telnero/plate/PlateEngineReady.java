package com.telnero.plate;

/** Test code only: sets the stand-in plate engine ready, past the licence check that refuses the app's key (PlateOcrApi). */
public final class PlateEngineReady {

    private PlateEngineReady() {
    }

    public static void set() {
        PlateAPI.getPlateInstance().setInitCode(0);
    }
}
