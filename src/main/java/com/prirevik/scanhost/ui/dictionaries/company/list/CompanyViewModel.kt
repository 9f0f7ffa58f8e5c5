/*
 * Gives the company list screen all companies, read through an injected CompanyRepository.
 */
package com.prirevik.scanhost.ui.dictionaries.company.list

import androidx.lifecycle.ViewModel
import com.prirevik.scanhost.database.dao.CompanyDao
import com.prirevik.scanhost.database.repository.CompanyRepository
import com.prirevik.scanhost.dto.CompanyDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanyViewModel : ViewModel(), KoinComponent {
    /**
     * Koin resolves the repository lazily on first access.
     */
    private val repository: CompanyRepository by inject<CompanyRepository>()

    fun refresh(): List<CompanyDto>{
        return repository.getAll(CompanyDto::class.java, CompanyDao)
    }
}
