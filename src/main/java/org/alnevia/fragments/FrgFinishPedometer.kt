/*
 * Shows the figures of a finished session read from FrgFinishPedometerArgs. Distance, steps and
 * coins are formatted into string resources, and the status number picks one of four status texts.
 * The card pops this screen off the back stack, and two links navigate on to FrgOptimizeBattery
 * and to FrgAbout with a fixed page address.
 */
package org.alnevia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.BaseFragment
import databinding.FrgFinishPedometerBinding
import org.alnevia.R

/**
 * The result of a finished walk or run: corrected distance, steps, the coins earned and what the
 * status means (1 counted, 2 partly counted, 3 no movement, 4 under 100 m).
 */
class FrgFinishPedometer : BaseFragment() {

    private lateinit var binding: FrgFinishPedometerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FrgFinishPedometerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was opened without
        // arguments.
        val args = FrgFinishPedometerArgs.fromBundle(requireArguments())

        binding.txtDistance.text = getString(R.string.string_131, args.distance)
        binding.txtStep.text = getString(R.string.string_168, args.step)
        binding.txtCoin.text = getString(R.string.finish_coin, args.coin)
        binding.txtStatus.text = getString(
            when (args.status) {
                1 -> R.string.finish_status_1
                2 -> R.string.finish_status_2
                3 -> R.string.finish_status_3
                else -> R.string.finish_status_4
            }
        )

        binding.cardFinish.setOnClickListener { onFinishClick(it) }
        binding.txtOptimizeBattery.setOnClickListener {
            findNavController().navigate(FrgFinishPedometerDirections.actionFrgFinishPedometerToFrgOptimizeBattery())
        }
        binding.txtMore.setOnClickListener {
            findNavController().navigate(FrgFinishPedometerDirections.actionFrgFinishPedometerToFrgAbout("https://walletapp.example/about/"))
        }
    }

    /**
     * Pops this screen and returns to whatever destination opened it, without passing a result
     * back.
     */
    private fun onFinishClick(view: View) {
        findNavController().popBackStack()
    }
}
