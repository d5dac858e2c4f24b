/*
 * Pushes a floating-view model into an IFloatView by switching on its state code.
 */
package cn.tellanor.cloud.pc.core.floatview;

import cn.tellanor.models.common.util.floatView.IFloatView;

public class FloatViewModelHelper {


    static public void bindModel(final BaseFloatViewInfo floatViewInfo, final IFloatView floatViewInterface) {

        // The no-state code hides the view. The other three show it, set the click listener and
        // add their text: the queue name and position, the gaming title, or the game-end title. A
        // code matching none of these leaves the view untouched.
        if (floatViewInfo.getCurrentGameState() == AppFloatViewInfo.StateNone) {
            floatViewInterface.hideFloat();
        }else if(floatViewInfo.getCurrentGameState() == AppFloatViewInfo.StateQueue ){
            floatViewInterface.showFloat();
            floatViewInterface.updateViewNameAndPosition(floatViewInfo.getQueueName(),floatViewInfo.getQueuePosition());
            floatViewInterface.updateViewClick(floatViewInfo.getOnClickListener());
        }else if( floatViewInfo.getCurrentGameState() == AppFloatViewInfo.StateGamming ){
            floatViewInterface.showFloat();
            floatViewInterface.updateViewClick(floatViewInfo.getOnClickListener());
            floatViewInterface.updateViewGameName(floatViewInfo.getGammingTitle());
        }else if( floatViewInfo.getCurrentGameState() == AppFloatViewInfo.StateGameEnd ){
            floatViewInterface.showFloat();
            floatViewInterface.updateViewClick(floatViewInfo.getOnClickListener());
            floatViewInterface.updateViewGameName(floatViewInfo.getGameEndTitle());
        }

    }

}
