/*
 * Shows one onboarding page, chosen by the position stored in its arguments, from the ftueItems
 * list in the activity-scoped FTUEViewModel. It fills the animation, title and subtitle from that
 * item. Only the last item's page shows the get-started button, which asks the host
 * FirstTimeExperienceActivity to load the next screen. If arguments or ftueItems are null, the
 * views keep their inflated state.
 */
package com.vellevia.mboapp.ui.view.firsttimeuserexperience

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.vellevia.mboapp.databinding.FragmentFtueBinding
import com.vellevia.mboapp.ui.view.BaseFragment
import com.vellevia.mboapp.ui.viewmodel.FTUEViewModel
import com.vellevia.mboapp.util.AppUtilKt.getRaw

class FTUEFragment : BaseFragment() {

    private var _binding: FragmentFtueBinding? = null
    private val binding get() = _binding!!
    /**
     * Shared through the activity, so every page reads the same item list.
     */
    private val viewModel: FTUEViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFtueBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { arguments ->
            val pos = arguments.getInt(PAGE_POS)
            if (viewModel.ftueItems != null) {
                binding.animationView.setAnimation(getRaw(viewModel.ftueItems!![pos].anim_filename))
                binding.title.text = viewModel.ftueItems!![pos].title
                binding.subTitle.text = viewModel.ftueItems!![pos].subtitle

                // With three items, only position 2 shows the button.
                if (pos == viewModel.ftueItems!!.size - 1) {
                    binding.getStarted.visibility = View.VISIBLE
                    binding.getStarted.setOnClickListener {
                        (activity as FirstTimeExperienceActivity).loadNextScreen()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val PAGE_POS = "PAGE_POS"
        @JvmStatic
        fun newInstance(position: Int): FTUEFragment {
            val fragment = FTUEFragment()
            val args: Bundle = Bundle()
            args.putInt(PAGE_POS, position)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun onGetStartedClicked(fragment: FTUEFragment, view: View?) = (fragment.activity as FirstTimeExperienceActivity).loadNextScreen()
    }

}
