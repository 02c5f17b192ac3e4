package com.dordanor.behavior;

/**
 * Named piece of work that Button, CountDown and Drama run through execute. The arguments are
 * set by whoever runs it and read by the subclass.
 */
public abstract class Action {
	String name;
	protected Object[] arguments;

	public Action(String name) {
		this.name = name;
	}

	public abstract void execute();

	public void setArguments(Object[] arguments) {
		this.arguments = arguments;
	}

	public void replaceArgument(int index, Object argument) {
		arguments[index] = argument;
	}

}
