/*
 * Names three kinds of alert: forcefield, fast attack and fly.
 */
package garravo.xnohacks.alerts;

public enum AlertType {

	FORCEFIELD, FAST_ATTACK, FLY;
	
}
