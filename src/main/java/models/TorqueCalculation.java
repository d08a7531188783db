/*
 * Holds the six fields of a torque form as strings for two-way data binding, with no arithmetic of
 * its own. Each setter stores its value and then calls notifyChange. That call tells the binding
 * every property changed, so all bound views refresh on any single edit.
 */
package models;

import androidx.databinding.BaseObservable;

/**
 * Torque (N·m) and speed (rpm) as typed, and the power worked out from them, all as text. Every
 * change is told to the binding's observers.
 */
public class TorqueCalculation extends BaseObservable {
    private String torque;
    private String speed;
    private String demo;
    private String powerW;
    private String powerHp;
    private String horsepower;

    public TorqueCalculation() {
        // Starting every field as an empty string gives bound views nothing to show, where null
        // would be passed otherwise.
        this("", "", "", "", "", "");
    }

    public TorqueCalculation(String torque, String speed, String demo, String powerW, String powerHp, String horsepower) {
        this.torque = torque;
        this.speed = speed;
        this.demo = demo;
        this.powerW = powerW;
        this.powerHp = powerHp;
        this.horsepower = horsepower;
    }

    public String getTorque() { return torque; }
    public String getSpeed() { return speed; }
    public String getDemo() { return demo; }
    public String getPowerW() { return powerW; }
    public String getPowerHp() { return powerHp; }
    public String getHorsepower() { return horsepower; }

    /**
     * Setting a field to its current value still notifies.
     */
    public void setTorque(String torque) { this.torque = torque; notifyChange(); }
    public void setSpeed(String speed) { this.speed = speed; notifyChange(); }
    public void setDemo(String demo) { this.demo = demo; notifyChange(); }
    public void setPowerW(String powerW) { this.powerW = powerW; notifyChange(); }
    public void setPowerHp(String powerHp) { this.powerHp = powerHp; notifyChange(); }
    public void setHorsepower(String horsepower) { this.horsepower = horsepower; notifyChange(); }
}
