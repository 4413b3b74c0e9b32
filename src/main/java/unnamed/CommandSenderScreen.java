/*
 * Screen whose sendInitialCommand builds one Command from the values 0 and 5 and hands it to
 * commandSink. The same sink is also passed to the base class.
 */
package unnamed;

public final class CommandSenderScreen extends CommandScreenBase {
	public final CommandSink commandSink;

	public CommandSenderScreen(ScreenContext context, ScreenState state, ScreenInput input, ScreenOutput output, ScreenFormatter formatter, ScreenLogger logger, ScreenScheduler scheduler, ScreenMetrics metrics, ScreenStorage storage, ScreenTheme theme, CommandSink commandSink) {
		super(context, state, input, output, formatter, logger, scheduler, metrics, storage, theme, commandSink);
		this.commandSink = commandSink;
	}

	@Override
	public final void sendInitialCommand() {
		Command command = new Command((byte) 0, 5);
		this.commandSink.send(command);
	}
}
