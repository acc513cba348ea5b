/*
 * Creates a looping, non-attenuated music instance for ExecutionClientEvents while its state is 2
 * to 5. Each tick it checks isChaseMusicActive and stops itself when that turns false. halt lets
 * the client handler stop it directly.
 */
package com.example.reliefstation.execution;

import com.example.reliefstation.ModEvent.ModSoundEvent.ModSounds;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

/**
 * 追击相关阶段的循环背景音乐（相对听者播放、无距离衰减）。
 * 每 tick 检查状态，一旦离开这些阶段即停止。
 */
public class ExecutionMusicSound extends AbstractTickableSoundInstance {

	public ExecutionMusicSound() {
		super(ModSounds.EXECUTION_BG_MUSIC.get(), SoundSource.MUSIC, SoundInstance.m_235150_());
		this.f_119578_ = true;   // 循环
		this.f_119579_ = 0;      // 无间隔
		this.f_119573_ = 1.0F;
		this.f_119582_ = true;   // 相对听者播放
		this.f_119580_ = SoundInstance.Attenuation.NONE;
	}

	public void halt() {
		m_119609_();
	}

	@Override
	public void m_7788_() {
		// Because this check runs every sound tick, the music ends once the state leaves 2 to 5,
		// even without a call to halt.
		if (!ExecutionClientEvents.isChaseMusicActive()) {
			m_119609_(); // 停止
		}
	}
}
