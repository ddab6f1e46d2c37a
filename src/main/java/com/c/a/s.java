package com.c.a;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

class s extends Handler {
	@Override
	public void handleMessage(Message msg) {
		boolean callAgain = true;
		ArrayList<r> pendingAnimations = (ArrayList<r>) r.i.get();
		ArrayList<r> delayedAnims = (ArrayList<r>) r.k.get();
		switch (msg.what) {
			case 0:
				ArrayList<r> startingAnims = (ArrayList<r>) r.j.get();
				if ((pendingAnimations.size() <= 0) && (delayedAnims.size() <= 0)) {
					callAgain = true;
				} else {
					callAgain = false;
				}
				while (startingAnims.size() > 0) {
					ArrayList<r> anims = (ArrayList) startingAnims.clone();
					startingAnims.clear();
					int numAnims = anims.size();
					for (int i = 0; i < numAnims; i++) {
						r anim = (r) anims.get(i);
						if (anim.y == 0L)
							anim.o();
						else {
							delayedAnims.add(anim);
						}
					}
				}
			case 1:
				long currentTime = AnimationUtils.currentAnimationTimeMillis();
				ArrayList<r> readyAnims = (ArrayList<r>) r.l.get();
				ArrayList<r> endingAnims = (ArrayList<r>) r.m_2.get();

				int numDelayedAnims = delayedAnims.size();
				for (int i = 0; i < numDelayedAnims; i++) {
					r anim = (r) delayedAnims.get(i);
					if (r.access$1600(anim, currentTime)) {
						endingAnims.add(anim);
					}
				}
				int numEndingAnims = endingAnims.size();
				if (numEndingAnims > 0) {
					for (int i = 0; i < numEndingAnims; i++) {
						r anim = (r) endingAnims.get(i);
						anim.o();
						anim.v = true;
						delayedAnims.remove(anim);
					}
					endingAnims.clear();
				}
				numDelayedAnims = pendingAnimations.size();
				int i = 0;
				while (i < numDelayedAnims) {
					r anim = (r) pendingAnimations.get(i);
					if (anim.e(currentTime)) {
						readyAnims.add(anim);
					}
					if (pendingAnimations.size() == numDelayedAnims)
						i++;
					else {
						numDelayedAnims--;
						readyAnims.remove(anim);
					}
				}

				if (readyAnims.size() > 0) {
					for (i = 0; i < readyAnims.size(); i++) {
						r.access$1900((r) readyAnims.get(i));
					}

					readyAnims.clear();
				}

				if ((callAgain) && ((!pendingAnimations.isEmpty()) || (!delayedAnims.isEmpty()))) {
					sendEmptyMessageDelayed(1, Math.max(0L, r.z - (AnimationUtils.currentAnimationTimeMillis() - currentTime)));
				}
		}
	}
}
