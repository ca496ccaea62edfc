/*
 * Interface, generic in R, with two void entry points: launch takes a key and an action, and
 * collectFlow takes a ValueClause and a two-argument action.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CoroutineLauncher < R >
{
	public void launch(@NotNull
	PortableRecord key,
					   @NotNull CancellationHandler <? super y20 <? super R >, ? extends Object>  action);

	public <Q> void collectFlow(@NotNull ValueClause <? extends Q> flow,
								@NotNull BinaryFunction <? super Q, ? super y20 <? super R >,
								? extends Object>  action);

}
