/*
 * Runs one of two state updates on its StateHolder: action 0 copies pending into current, and any
 * other action clears pending to null.
 */
package app.runtime;

public final class FieldResetTask implements Runnable
{
	public final int action;
	
	public final StateHolder owner;
	
	public FieldResetTask(StateHolder owner, int action)
	{
		this.action = action;
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		switch (action)
		{
		case 0:
			StateHolder state = owner;
			state.current = state.pending;
			break;
		
		default:
			StateHolder cleared = owner;
			cleared.pending = null;
			break;
		}
		return;
	}
}
