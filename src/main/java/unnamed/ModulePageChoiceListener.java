/*
 * Handles a choice in a list dialog built from an ActionList. Positions inside the action list
 * dispatch that action, and the position just past the list starts a fresh page load on a new
 * thread unless noRetry is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3361579.view.ModulePageView;

public final class ModulePageChoiceListener implements DialogInterface.OnClickListener
{
    private ModulePageView view;
    private ActionList result;
    private Context context;
    private CharSequence[] items;

    public ModulePageChoiceListener(ModulePageView view, ActionList result, Context context, CharSequence[] items)
    {
        this.view = view;
        this.result = result;
        this.context = context;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // With 3 actions, positions 0 to 2 dispatch actions 0 to 2, and position 3 starts the
        // reload; any later position does nothing.
        if (which < this.result.actions.size())
        {
            // Index 5 starts a reload, but only when noRetry is false. Any other index does
            // nothing.
            ActionDispatcher.dispatch(this.context, (ActionItem) this.result.actions.get(which), null);
        }
        else if (which == this.result.actions.size() && !this.result.noRetry)
        {
            (new Thread(ModulePageView.getLoadRunnable(this.view))).start();
        }
        else
        {
            CharSequence[] choices = this.items;
        }
    }
}
