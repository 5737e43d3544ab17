/*
 * Provides single shared SUCCESS and IN_PROGRESS marker instances for callers to reuse.
 */
package work;

public interface WorkStates {

    SuccessState SUCCESS = new SuccessState();

    InProgressState IN_PROGRESS = new InProgressState();
}
